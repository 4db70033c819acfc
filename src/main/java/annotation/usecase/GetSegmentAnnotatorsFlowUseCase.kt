/*
 * Hands out the repository's flow of segment annotator lists without transforming it, so
 * collectors receive exactly the lists the repository emits.
 */
package annotation.usecase

import incidents.AnnotationIncidentRepository
import kotlinx.coroutines.flow.Flow
import navigation.guidance.SegmentAnnotatorDataWithIdentifier

open class GetSegmentAnnotatorsFlowUseCase(
    private val annotationIncidentRepository: AnnotationIncidentRepository,
) {
    open fun execute(): Flow<List<SegmentAnnotatorDataWithIdentifier>> {
        return annotationIncidentRepository.segmentAnnotatorsFlow
    }
}
