package metrics

import javax.inject.Inject

/** The app's analytics; tracking starts only once it is injected. */
class AnalyticsService @Inject constructor()
