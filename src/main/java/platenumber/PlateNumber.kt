/*
 * Renders a licence plate as a bordered, rounded row of Compose texts whose layout depends on the
 * plate kind. PlateNumber picks the layout: the four three-part kinds go to NormalPlateNumber,
 * MotorCycle to a two-line column, and Other and FreeZone to a single text. Every numeric part
 * passes through toLocaleDigits before display, and all text shares the buttonBorder colour and
 * boldTitle style. The helper composables emit their elements straight into the caller's layout
 * scope, so their horizontal arrangement comes from the Row in PlateNumber.
 */
package platenumber

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.android.ext.toLocaleDigits
import app.ui.theme.boldTitle
import app.ui.theme.buttonBorder
import app.ui.theme.lightDisable
import taxi.tap30.R
import taxi.tap30.passenger.domain.entity.LicencePlateNumber

@Composable
fun PlateNumber(modifier: Modifier, content: LicencePlateNumber) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .background(MaterialTheme.colors.background)
            .border(
                0.5.dp,
                MaterialTheme.colors.buttonBorder,
                RoundedCornerShape(5.dp)
            )
    ) {
        // A when branch with several is-conditions gives no smart cast, so the three-part kinds
        // need the explicit cast to ThreePartPlateNumber.
        when (content) {
            is LicencePlateNumber.Normal,
            is LicencePlateNumber.PublicTransport,
            is LicencePlateNumber.Disabled,
            is LicencePlateNumber.Taxi -> NormalPlateNumber(number = content as LicencePlateNumber.ThreePartPlateNumber)
            is LicencePlateNumber.MotorCycle -> MotorCyclePlateNumber(number = content)
            is LicencePlateNumber.Other -> OtherPlateNumber(number = content.plateNumber)
            is LicencePlateNumber.FreeZone -> OtherPlateNumber(number = content.plateNumber)
        }
    }
}

@Composable
fun MotorCyclePlateNumber(number: LicencePlateNumber.MotorCycle) {
    // Stacks firstPart above secondPart, centred horizontally; inside PlateNumber's Row the whole
    // Column takes a single horizontal slot.
    Column(
        modifier = Modifier.padding(start = 8.dp, top = 0.dp, end = 9.dp, bottom = 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = number.firstPart.toLocaleDigits(),
            color = MaterialTheme.colors.buttonBorder,
            style = MaterialTheme.typography.boldTitle,
            modifier = Modifier.padding(top = 5.dp)
        )
        Text(
            text = number.secondPart.toLocaleDigits(),
            color = MaterialTheme.colors.buttonBorder,
            style = MaterialTheme.typography.boldTitle,
            modifier = Modifier.padding(
                top = 0.dp,
                bottom = 3.dp
            )
        )
    }
}
/**
 * Emits five elements in this order: provinceCode, a divider, secondPart, the letter or an icon,
 * then firstPart. It has no Row of its own, so it depends on the caller's Row to lay them out side
 * by side.
 */
@Composable
fun NormalPlateNumber(number: LicencePlateNumber.ThreePartPlateNumber, description: String? = null) {
    Text(
        text = number.provinceCode.toLocaleDigits(),
        color = MaterialTheme.colors.buttonBorder,
        style = MaterialTheme.typography.boldTitle,
        modifier = Modifier.padding(
            start = 6.dp,
            top = 7.dp,
            end = 5.dp,
            bottom = 5.dp
        )
    )
    // An empty 1 by 16 dp Box filled with lightDisable works as a thin vertical divider after the
    // province code.
    Box(
        Modifier
            .size(width = 1.dp, height = 16.dp)
            .background(MaterialTheme.colors.lightDisable, RoundedCornerShape(1.dp)),
        contentAlignment = Alignment.TopStart
    ) {}
    Text(
        text = number.secondPart.toLocaleDigits(),
        color = MaterialTheme.colors.buttonBorder,
        style = MaterialTheme.typography.boldTitle,
        modifier = Modifier.padding(
            start = 4.dp,
            top = 1.dp
        )
    )
    // A null or empty letter shows the ic_disabled icon instead of text. description is used only
    // as this icon's contentDescription, and PlateNumber passes none, so it stays null there.
    if (number.letter.isNullOrEmpty()) {
        Image(
            painter = painterResource(R.drawable.ic_disabled),
            contentDescription = description,
            modifier = Modifier
                .size(18.dp)
                .padding(horizontal = 1.dp, vertical = 0.dp)
        )
    } else
        Text(
            text = number.letter ?: "",
            color = MaterialTheme.colors.buttonBorder,
            style = MaterialTheme.typography.boldTitle,
            modifier = Modifier.padding(start = 4.dp, end = 4.dp)
        )
    Text(
        text = number.firstPart.toLocaleDigits(),
        color = MaterialTheme.colors.buttonBorder,
        style = MaterialTheme.typography.boldTitle,
        modifier = Modifier.padding(end = 6.dp)
    )
}
/**
 * A null number renders as empty text. The padding matches the province code's padding in
 * NormalPlateNumber.
 */
@Composable
fun OtherPlateNumber(number: String?) {
    Text(
        text = number?.toLocaleDigits() ?: "",
        color = MaterialTheme.colors.buttonBorder,
        style = MaterialTheme.typography.boldTitle,
        modifier = Modifier.padding(start = 6.dp, top = 7.dp, end = 5.dp, bottom = 5.dp)
    )
}
