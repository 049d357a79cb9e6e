/*
 * Three task outcomes: SUCCESS, FAILED or CANCEL, with no attached data.
 */
package net.quavero.carsfinderuk.constans

enum class TaskResult {
    SUCCESS, FAILED, CANCEL
}
