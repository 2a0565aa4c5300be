package app.deeplink.service.api

/** The deep-link pool as a service (DeeplinkManager.DeeplinkManagerImpl). */
interface DeeplinkService
