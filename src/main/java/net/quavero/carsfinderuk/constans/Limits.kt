/*
 * Shared numeric limits and delays as top-level values. Most are compile-time constants, but the
 * three WEB_VIEW_FILE_LIMIT_* values and CONNECTION_TIMEOUT are mutable globals that any code can
 * reassign at runtime.
 */
package net.quavero.carsfinderuk.constans

/**
 * Default debounce in milliseconds for DelayAutoCompleteTextView, which passes it to
 * sendMessageDelayed.
 */
const val AC_TIME_DELAY = 1000L

const val FUNCTION_DELAY = 500L
const val FAV_CHUNK_SIZE = 8
const val FAV_REFRESH_AT_TIME = 2
const val FIRE_FETCH_MORE_DELAY = 1000L
const val FETCH_ALL_IMG_DELAY = 2000L

var WEB_VIEW_FILE_LIMIT_ONE_PAGE = 20
var WEB_VIEW_FILE_LIMIT_LISTING = 30
var WEB_VIEW_FILE_LIMIT_NEWLY = 30

const val IMAGE_LOADER_THREAD_POOL_SIZE = 2

const val RATE_COUNT_DIFF = 20
const val RATE_DAYS_DIFF = 2
const val RATE_DAYS_LATER_DIFF = 7
const val CAT_HISTORY_LIMIT = 8

const val AUTO_OFFERS_ON_PAGE = 10
const val MOTO_OFFERS_ON_PAGE = 25
const val EBAY_OFFERS_ON_PAGE = 25
const val PARK_OFFERS_ON_PAGE = 30


const val LOCATION_PERMISSIONS_REQUEST = 100

const val HIST_PART_LIMIT = 10L
const val HIST_LOCAL_REGULAR_LIMIT = 10L
const val HIST_LOCAL_PREMIUM_LIMIT = 50L
/**
 * Derived at compile time as 50 * 100 = 5000, so raising the premium limit raises this too.
 */
const val HIST_FIRE_LIMIT_REMOVE = HIST_LOCAL_PREMIUM_LIMIT * 100

const val LAST_PART_LIMIT = 10L
const val LAST_LOCAL_PREMIUM_LIMIT = 100L
/**
 * Resolves to 100.
 */
const val LAST_FIRE_REMOVE_LIMIT = LAST_LOCAL_PREMIUM_LIMIT
const val LAST_LOCAL_REGULAR_LIMIT = 10L

var CONNECTION_TIMEOUT = 12000

const val YEAR_MIN = 1970

const val FAV_CHECKING_DELAY = 500L

const val SS_LIMIT_LOCAL = 3
const val SS_LIMIT_CLOUD = 10

const val FADE_IN_VH_DURATION = 500L

const val BG_SLEEP = 1000L
