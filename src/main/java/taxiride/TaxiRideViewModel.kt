/*
 * View model of the taxi ride screen; it holds only its navigator.
 */
package taxiride

import androidx.lifecycle.ViewModel
import navigation.Navigator

class TaxiRideViewModel(val navigator: Navigator) : ViewModel()
