/*
 * Holds one discount step's title, description and load state, and is parcelable so
 * SpecialDiscount can carry a list of them.
 */
package taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import app.data.sync.LoadState

@Parcelize
data class Step(val title: String, val description: String, val stepState: LoadState) :
    Parcelable
