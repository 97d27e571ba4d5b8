/*
 * Subclasses the messaging service without overrides, so default handling applies.
 */
package com.caltarex.vpn.util.integrations

import com.google.firebase.messaging.FirebaseMessagingService

class FirebaseMessagingServiceInstance : FirebaseMessagingService()
