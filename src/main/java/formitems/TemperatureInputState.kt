package formitems

import android.widget.Button
import com.google.android.material.button.MaterialButtonToggleGroup

/** The unit switch of a temperature row; convertedUnitButton is the unit the bounds are converted to. */
class TemperatureInputState(
    val unitToggleGroup: MaterialButtonToggleGroup,
    val convertedUnitButton: Button,
)
