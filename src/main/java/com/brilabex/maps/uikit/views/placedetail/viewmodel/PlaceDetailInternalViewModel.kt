/*
 * Holds the place-detail state as LiveData for the layout to observe. setPlace switches between
 * progress and content; for a place, it copies the name, address, phone, mail and URL details and
 * the formatted coordinates. The click handlers build a URI from the stored values and pass it to
 * open, or pass the stored place to navigate.
 */
package com.brilabex.maps.uikit.views.placedetail.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.brilabex.sdk.places.Place
import com.brilabex.sdk.places.PlaceDetailAttributes
import java.util.Locale

/** State of the place-detail view; it hands the links to open and the navigation click to its view. */
class PlaceDetailInternalViewModel(private val open: (Uri) -> Unit, private val navigate: (Place) -> Unit) {

    /**
     * Starts on the progress child until a place arrives.
     */
    val contentViewSwitcherIndex = MutableLiveData(PlaceDetailContentViewSwitcherIndex.PROGRESSBAR)
    val titleText = MutableLiveData<String>()
    val subtitleText = MutableLiveData<String>()
    val phoneText = MutableLiveData<String>()
    val emailText = MutableLiveData<String>()
    val urlText = MutableLiveData<String>()
    val coordinatesText = MutableLiveData<String>()
    val navigationButtonEnabled = MutableLiveData(false)
    /**
     * Whether the entries are expanded; starts collapsed and flips on each header click.
     */
    val contentContainerVisible = MutableLiveData(false)

    private var place: Place? = null

    /** Shows the place; null shows the progress bar until the place is there. */
    fun setPlace(place: Place?) {
        this.place = place
        contentViewSwitcherIndex.value =
            if (place == null) PlaceDetailContentViewSwitcherIndex.PROGRESSBAR else PlaceDetailContentViewSwitcherIndex.CONTENT
        // Null keeps the earlier texts; only the switcher changes.
        if (place == null) return
        // The first detail with a matching key is used; a missing key gives null.
        fun detail(key: String) = place.details.firstOrNull { it.key == key }?.value
        // Falls back to the link's name when there is no name detail.
        titleText.value = detail(PlaceDetailAttributes.Name) ?: place.link.name
        subtitleText.value = detail(PlaceDetailAttributes.Address)
        phoneText.value = detail(PlaceDetailAttributes.Phone)
        emailText.value = detail(PlaceDetailAttributes.Mail)
        urlText.value = detail(PlaceDetailAttributes.Url)
        // Locale.US keeps a dot as the decimal separator: 1.5 and 2.25 become "1.500000,
        // 2.250000".
        coordinatesText.value = place.link.location.let { String.format(Locale.US, "%.6f, %.6f", it.latitude, it.longitude) }
        navigationButtonEnabled.value = true
    }

    fun onHeaderClick() {
        // An unset value counts as collapsed, so the first click expands.
        contentContainerVisible.value = contentContainerVisible.value != true
    }

    fun onWebUrlClick() {
        urlText.value?.let { open(Uri.parse(if (it.contains("://")) it else "http://$it")) }
    }

    fun onPhoneNumberClick() {
        phoneText.value?.let { open(Uri.parse("tel:$it")) }
    }

    fun onEmailClick() {
        emailText.value?.let { open(Uri.parse("mailto:$it")) }
    }

    fun onCoordinatesClick() {
        // Uses the raw coordinates, not the six-decimal text.
        place?.link?.location?.let { open(Uri.parse("geo:${it.latitude},${it.longitude}")) }
    }

    fun onNavigationButtonClick() {
        // Does nothing until a place has been set.
        place?.let(navigate)
    }
}
