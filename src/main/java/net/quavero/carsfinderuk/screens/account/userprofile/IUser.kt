/*
 * Declares the user profile view contract, which shows counts by type and toggles verification
 * info.
 */
package net.quavero.carsfinderuk.screens.account.userprofile

import net.quavero.carsfinderuk.constans.CountType

interface IUser {

    interface UserView {
        fun bindCount(count: Int, countType: CountType)
        fun toggleVerifyInfo()
    }

    interface UserListener
}
