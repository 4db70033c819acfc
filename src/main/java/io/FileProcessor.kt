package io

import java.io.File

interface FileProcessor {
    /**
     * Suspending call that takes a file and completes with a String.
     */
    suspend fun execute(file: File): String
}
