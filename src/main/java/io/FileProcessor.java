/*
 * Suspending operation that takes a file and produces a string result.
 */
package io;

import java.io.File;

import kotlin.coroutines.Continuation;

public interface FileProcessor {
    Object execute(File file, Continuation<? super String> continuation);
}
