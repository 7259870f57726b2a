/*
 * Builds the avatar state from the first character of the agent's name, upper-cased.
 */
package avatars

import com.google.firebase.messaging.s_2
import messaging.AgentDetails

object AvatarStateFactory {
    @JvmStatic fun create(agent: AgentDetails) = s_2(agent.name.take(1).uppercase())
}
