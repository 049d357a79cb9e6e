/*
 * Four image loading outcomes: COMPLETE, CANCEL, START and FAILED.
 */
package net.quavero.carsfinderuk.constans

enum class ImageLoaderResult {COMPLETE, CANCEL, START, FAILED}
