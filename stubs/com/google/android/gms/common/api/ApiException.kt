// Stands in for com.google.android.gms.common.api.ApiException: the failure of a Google Play
// services call (here: a cancelled or required Google sign-in).
package com.google.android.gms.common.api

class ApiException(message: String) : Exception(message)
