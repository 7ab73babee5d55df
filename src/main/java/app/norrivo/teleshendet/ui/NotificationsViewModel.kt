/*
 * Declares a view model with no state or methods of its own.
 */
package app.norrivo.teleshendet.ui

import androidx.lifecycle.ViewModel

class NotificationsViewModel : ViewModel()
