package tormevan.rider.data.loyalty

/** The loyalty level the rider is in: [rewardId] is a reward ready to claim, [activeRewardId] one in use. */
data class ActiveLevel(val levelId: Int, val rewardId: Int?, val activeRewardId: Int?)
