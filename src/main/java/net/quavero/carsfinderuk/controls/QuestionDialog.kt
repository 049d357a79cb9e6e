/*
 * Declares QuestionDialog as an empty class with no members.
 */
package net.quavero.carsfinderuk.controls

class QuestionDialog
