package app.norrivo.teleshendet.tool

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.norrivo.teleshendet.activities.WebViewActivity
import app.norrivo.teleshendet.enums.DateType
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Backend dates are ISO-8601 strings, most specific pattern first. Patterns without a zone are
 * read as UTC. The zone is matched with "Z" (+0000 form), which every Android version parses.
 */
private val ISO_PATTERNS = arrayOf(
    "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
    "yyyy-MM-dd'T'HH:mm:ssZ",
    "yyyy-MM-dd'T'HH:mm:ss.SSS",
    "yyyy-MM-dd'T'HH:mm:ss",
    "yyyy-MM-dd"
)

private val ZONE_WITH_COLON = Regex("([+-]\\d\\d):(\\d\\d)$")

/**
 * Parses an ISO-8601 date (or epoch milliseconds written as digits). Null when nothing fits.
 */
private fun parseIsoDate(date: String?): Date? {
    if (date.isNullOrBlank()) return null
    var text = date.trim()
    if (text.all { it.isDigit() }) return text.toLongOrNull()?.let { Date(it) }
    // "Z" and "+01:00" become "+0000" and "+0100".
    text = if (text.endsWith("Z")) text.dropLast(1) + "+0000" else text.replace(ZONE_WITH_COLON, "$1$2")
    for (pattern in ISO_PATTERNS) {
        val format = SimpleDateFormat(pattern, Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        format.isLenient = false
        try {
            return format.parse(text) ?: continue
        } catch (e: ParseException) {
            // try the next pattern
        }
    }
    return null
}

private fun pattern(dateType: DateType): String = when (dateType) {
    DateType.dd_MM_yyyy_minus -> "dd-MM-yyyy"
    DateType.DETAILED -> "dd MMM yyyy, HH:mm"
    DateType.HH_mm__dd_MM_yyyy -> "HH:mm dd.MM.yyyy"
    DateType.dd_MM_yyyy_slash -> "dd/MM/yyyy"
    DateType.dd_MMMM_yyyy -> "dd MMMM yyyy"
    DateType.dd_MM_yyyy -> "dd.MM.yyyy"
    DateType.dd_MMMM_yyyy_hh_mm -> "dd MMMM yyyy, HH:mm"
}

/**
 * Formats a backend date in the device's time zone. Text that is not a date comes back as it is.
 */
fun formatDate(dateType: DateType, date: String?): String {
    val parsed = parseIsoDate(date) ?: return date ?: ""
    return SimpleDateFormat(pattern(dateType), Locale.getDefault()).format(parsed)
}

/**
 * A birthday is a calendar day: only its yyyy-MM-dd part is read, in local time.
 */
fun formatBirthdayDateString(date: String?): Date? {
    if (date == null || date.length < 10) return null
    return try {
        SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date.substring(0, 10))
    } catch (e: ParseException) {
        null
    }
}

/**
 * An event's start or end. An unreadable date gives the epoch (1970), which lies in the past.
 */
fun formatEventDateString(date: String?): Date = parseIsoDate(date) ?: Date(0)

fun isFutureDate(date: String?): Boolean {
    val parsed = parseIsoDate(date) ?: return false
    return parsed.after(Date())
}

private fun toIsoString(date: Date): String {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    format.timeZone = TimeZone.getTimeZone("UTC")
    return format.format(date)
}

/**
 * Now minus three months, as an ISO-8601 UTC string.
 */
fun last3MonthsDate(): String {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.MONTH, -3)
    return toIsoString(calendar.time)
}

/**
 * Now, as an ISO-8601 UTC string.
 */
fun nowToDate(): String = toIsoString(Date())

fun getPdfOpenerIntent(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

fun getPdfPickerIntent(): Intent = Intent(Intent.ACTION_GET_CONTENT).apply {
    type = "application/pdf"
    addCategory(Intent.CATEGORY_OPENABLE)
}

fun getImagePickerIntent(): Intent = Intent(Intent.ACTION_GET_CONTENT).apply {
    type = "image/*"
    addCategory(Intent.CATEGORY_OPENABLE)
}

/**
 * Opens the url inside the app's WebViewActivity.
 */
fun clickUrl(activity: Activity, url: String) {
    val intent = Intent(activity, WebViewActivity::class.java)
    intent.putExtra(WebViewActivity.URL, url)
    activity.startActivity(intent)
}

fun hideKeyboard(activity: Activity) {
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val view = activity.currentFocus ?: View(activity)
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun Activity.hideKeyboard() {
    hideKeyboard(this)
}
