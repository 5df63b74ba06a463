package app.selvebex.models

import androidx.databinding.BaseObservable

import java.io.Serializable

/**
 * Observable so bindings can register on items; Serializable so items and lists travel in Bundles.
 */
open class BaseModel : BaseObservable(), Serializable
