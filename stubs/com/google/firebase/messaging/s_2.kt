// Stand-in for an avatar state class that the build moved under this package name: the agent's initial.
package com.google.firebase.messaging

class s_2(@JvmField val initial: String)
