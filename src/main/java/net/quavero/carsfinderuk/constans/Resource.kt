package net.quavero.carsfinderuk.constans

/**
 * A Firestore read's result, as the aliases in Aliases.kt name it; nothing reads a member of it yet.
 */
class Resource<T>
