package v0

import stub.Real

/** Stub: androidx.compose.material3.SheetState; Kotlin, so that its suspend member can be called. */
@Real("androidx.compose.material3.SheetState")
class u4_2 {
    @Real("hide")
    suspend fun q() {}
}
