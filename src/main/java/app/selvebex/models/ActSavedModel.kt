/*
 * Data class for one saved act, with every field nullable and defaulting to null, so any of them
 * may be absent.
 */
package app.selvebex.models

data class ActSavedModel(
        val sectionName: String? = null,
        val chapterId: Int? = null,
        val actId: Int? = null,
        val chapterName: String? = null,
        val sectionId: Int? = null,
        val userId: String? = null,
        val actName: String? = null
) : BaseModel()
