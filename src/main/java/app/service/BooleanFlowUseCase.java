/*
 * Single-method contract that returns a Flow of Boolean values for callers to collect.
 */
package app.service;

public interface BooleanFlowUseCase {
    kotlinx.coroutines.flow.Flow<Boolean> execute();
}
