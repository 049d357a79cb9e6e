/*
 * Upgrades the stored "UserRealm" schema when Realm opens a file written at an older schema
 * version. migrate moves a local version counter through a chain of if blocks. Each block adds the
 * columns for that version and bumps the counter, so the next block runs as well and any older
 * file reaches the newest layout in one call. equals and hashCode make every instance
 * interchangeable.
 */
package net.quavero.carsfinderuk.realmworker

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration

import net.quavero.carsfinderuk.realmworker.UserInfoFields.appStartDate
import net.quavero.carsfinderuk.realmworker.UserInfoFields.filtersDwrLayout
import net.quavero.carsfinderuk.realmworker.UserInfoFields.filtersLayout
import net.quavero.carsfinderuk.realmworker.UserInfoFields.filtersTabSelected
import net.quavero.carsfinderuk.realmworker.UserInfoFields.lastCarCatAutoLink
import net.quavero.carsfinderuk.realmworker.UserInfoFields.lastCarCatAutoParent
import net.quavero.carsfinderuk.realmworker.UserInfoFields.lastCarCatEbayLink
import net.quavero.carsfinderuk.realmworker.UserInfoFields.lastCarCatEbayParent
import net.quavero.carsfinderuk.realmworker.UserInfoFields.lastCarCatGumtLink
import net.quavero.carsfinderuk.realmworker.UserInfoFields.lastCarCatGumtParent
import net.quavero.carsfinderuk.realmworker.UserInfoFields.lastCarCatMotoLink
import net.quavero.carsfinderuk.realmworker.UserInfoFields.lastCarCatMotoParent
import net.quavero.carsfinderuk.realmworker.UserInfoFields.lastCarCatParkLink
import net.quavero.carsfinderuk.realmworker.UserInfoFields.lastCarCatParkParent
import net.quavero.carsfinderuk.realmworker.UserInfoFields.shouldDisplayBottomAff

class UserMigration : RealmMigration {

    /**
     * Each step checks hasField before addField, so a step can run on a schema that already has
     * that column. newVersion is never read, and the chain stops after the version-7 step.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {

        // userSchema is null when the schema has no "UserRealm" class, and the !! in every step
        // from version 1 on would then throw.
        val userSchema = realm.schema.get("UserRealm")

        //DynamicRealm exposes an editable schema
        var mOldVer = oldVersion
        // Version 0 has no changes of its own and falls straight through to the version-1 step.
        if (mOldVer == 0L) {
            mOldVer++
        }

        // REQUIRED marks each added column as non-nullable.
        if (mOldVer == 1L) {
            if (!userSchema!!.hasField(filtersLayout)) {
                userSchema.addField(filtersLayout, String::class.java, FieldAttribute.REQUIRED)
            }
            mOldVer++
        }

        if (mOldVer == 2L) {
            if (!userSchema!!.hasField(filtersDwrLayout)) {
                userSchema.addField(filtersDwrLayout, String::class.java, FieldAttribute.REQUIRED)
            }
            mOldVer++
        }

        // Example: oldVersion 3 skips the 1 and 2 steps, adds these ten columns, and then the
        // counter moves from 4 to 7, so every later step runs too.
        if (mOldVer == 3L) {
            if (!userSchema!!.hasField(lastCarCatAutoLink)) {
                userSchema.addField(lastCarCatAutoLink, String::class.java, FieldAttribute.REQUIRED)
            }
            if (!userSchema.hasField(lastCarCatAutoParent)) {
                userSchema.addField(lastCarCatAutoParent, String::class.java, FieldAttribute.REQUIRED)
            }
            if (!userSchema.hasField(lastCarCatMotoLink)) {
                userSchema.addField(lastCarCatMotoLink, String::class.java, FieldAttribute.REQUIRED)
            }
            if (!userSchema.hasField(lastCarCatMotoParent)) {
                userSchema.addField(lastCarCatMotoParent, String::class.java, FieldAttribute.REQUIRED)
            }
            if (!userSchema.hasField(lastCarCatParkLink)) {
                userSchema.addField(lastCarCatParkLink, String::class.java, FieldAttribute.REQUIRED)
            }
            if (!userSchema.hasField(lastCarCatParkParent)) {
                userSchema.addField(lastCarCatParkParent, String::class.java, FieldAttribute.REQUIRED)
            }
            if (!userSchema.hasField(lastCarCatGumtLink)) {
                userSchema.addField(lastCarCatGumtLink, String::class.java, FieldAttribute.REQUIRED)
            }
            if (!userSchema.hasField(lastCarCatGumtParent)) {
                userSchema.addField(lastCarCatGumtParent, String::class.java, FieldAttribute.REQUIRED)
            }
            if (!userSchema.hasField(lastCarCatEbayLink)) {
                userSchema.addField(lastCarCatEbayLink, String::class.java, FieldAttribute.REQUIRED)
            }
            if (!userSchema.hasField(lastCarCatEbayParent)) {
                userSchema.addField(lastCarCatEbayParent, String::class.java, FieldAttribute.REQUIRED)
            }
            mOldVer++
        }

        // javaPrimitiveType gives the primitive boolean class, so the column holds a plain boolean
        // rather than a boxed one.
        if (mOldVer == 4L) {
            if (!userSchema!!.hasField(shouldDisplayBottomAff)) {
                userSchema.addField(shouldDisplayBottomAff, Boolean::class.java.kotlin.javaPrimitiveType!!, FieldAttribute.REQUIRED)
            }
            mOldVer++
        }

        // Same pattern, with the primitive int class.
        if (mOldVer == 5L) {
            if (!userSchema!!.hasField(filtersTabSelected)) {
                userSchema.addField(filtersTabSelected, Int::class.java.kotlin.javaPrimitiveType!!, FieldAttribute.REQUIRED)
            }
            mOldVer++
        }

        if (mOldVer == 6L) {
            if (!userSchema!!.hasField(appStartDate)) {
                userSchema.addField(appStartDate, String::class.java, FieldAttribute.REQUIRED)
            }
            mOldVer++
        }

        // This last step does not bump the counter, and its field name is a literal rather than a
        // UserInfoFields constant.
        if (mOldVer == 7L) {
            if (!userSchema!!.hasField("startID")) {
                userSchema.addField("startID", String::class.java, FieldAttribute.REQUIRED)
            }
        }
    }

    /**
     * Every instance is equal and shares one hash, so configurations built with separate
     * UserMigration instances still compare as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is UserMigration
    }

    override fun hashCode(): Int {
        return UserMigration::class.java.hashCode()
    }
}
