/*
 * Refreshes stored banners from the fetched banner sections and skips the repository write when
 * none come back.
 */
package app.discovery.usecase

import app.banner2.BannerRepository
import kotlinx.coroutines.CancellationException

class UpdateBannersUseCase(
    private val bannersRepository: BannerRepository,
    private val getBannerSectionsUseCase: GetBannerSectionsUseCase
) {

    suspend fun execute(): Result<Unit> {
        return try {
            val bannerSections = getBannerSectionsUseCase.execute()

            if (bannerSections.isNotEmpty()) {
                bannersRepository.updateBanners(bannerSections)
            }

            Result.success(Unit)
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Exception) {
            Result.failure(throwable)
        }
    }
}
