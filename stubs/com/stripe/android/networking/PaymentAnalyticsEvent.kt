// Stand-in for the payment SDK's analytics events.
package com.stripe.android.networking

enum class PaymentAnalyticsEvent(val eventName: String) {
    Auth3ds1ChallengeError("3ds1_challenge_error"),
    Auth3ds1ChallengeComplete("3ds1_challenge_complete"),
}
