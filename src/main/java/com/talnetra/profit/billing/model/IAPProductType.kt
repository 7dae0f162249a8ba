package com.talnetra.profit.billing.model

/** How a product is sold: a one-time in-app purchase or a subscription. */
enum class IAPProductType { InApp, Subscription }
