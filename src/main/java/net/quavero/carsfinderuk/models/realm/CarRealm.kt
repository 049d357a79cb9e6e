/*
 * Stores one car category row in Realm, made of an id primary key, a required indexed name, a
 * parent name and one string for each listing site. Fields stay private behind setters that accept
 * null and getters that turn null into an empty string, so callers never receive null. toCategory
 * copies every field through those getters into a plain Category and then ranks it.
 */
package net.quavero.carsfinderuk.models.realm

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required
import net.quavero.carsfinderuk.models.Category

open class CarRealm : RealmObject() {

    @PrimaryKey
    private var id: String? = null

    /**
     * Realm rejects a null name on a managed object, even though setName accepts null.
     */
    @Required
    @Index
    private var name: String? = null

    private var parentName: String? = null
    private var autotrader: String? = null
    private var gumtree: String? = null
    private var ebay: String? = null
    private var parkers: String? = null
    private var motors: String? = null

    fun setId(id: String?) {
        this.id = id
    }

    fun getId(): String = this.id ?: ""

    fun setName(name: String?) {
        this.name = name
    }

    fun getName(): String = this.name ?: ""

    fun setParentName(parentName: String?) {
        this.parentName = parentName
    }

    fun getParentName(): String = this.parentName ?: ""

    fun setAutotrader(autotrader: String?) {
        this.autotrader = autotrader
    }

    fun getAutotrader(): String = this.autotrader ?: ""

    fun setEbay(ebay: String?) {
        this.ebay = ebay
    }

    fun getEbay(): String = this.ebay ?: ""

    fun setGumtree(gumtree: String?) {
        this.gumtree = gumtree
    }

    fun getGumtree(): String = this.gumtree ?: ""

    fun setParkers(parkers: String?) {
        this.parkers = parkers
    }

    fun getParkers(): String = this.parkers ?: ""

    fun setMotors(motors: String?) {
        this.motors = motors
    }

    fun getMotors(): String = this.motors ?: ""

    fun toCategory(): Category {
        val category = Category()
        category.id = getId()
        category.name = getName()
        category.parentName = getParentName()
        category.autotrader = getAutotrader()
        category.gumtree = getGumtree()
        category.ebay = getEbay()
        category.motors = getMotors()
        category.parkers = getParkers()
        // Called only after all eight fields are set on the new Category.
        category.initRank()
        return category
    }
}
