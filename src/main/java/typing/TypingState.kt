/*
 * A typing flag plus the agent's details, or null when there are none.
 */
package typing

import messaging.AgentDetails

class TypingState(@JvmField val typing: Boolean, @JvmField val agent: AgentDetails?)
