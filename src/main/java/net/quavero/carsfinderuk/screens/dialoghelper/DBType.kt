/*
 * Names two kinds of storage for dialogs: LOCAL and CLOUD.
 */
package net.quavero.carsfinderuk.screens.dialoghelper

enum class DBType{
    LOCAL, CLOUD
}
