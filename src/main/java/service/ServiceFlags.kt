package service

/** A ride service's flags: [selected] when it is paid by the rider's company. */
class ServiceFlags(@JvmField val selected: Boolean)
