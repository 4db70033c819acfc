/*
 * Fetches a remote denoised location for a request. Only on success, it passes the location to a
 * RideConsumer, then returns the same Result. A failure goes back to the caller unchanged and the
 * handler is skipped.
 */
package app.location.denoise2

import location3.DenoisedLocationRequest
import location3.Location as Location2

open class RemoteDenoisedLocationUseCase
{
    public final val getRemoteDenoisedLocationUseCase: GetDenoisedLocationUseCase

    public final val handleRemoteDenoisedLocationUseCase: RideConsumer

    constructor(
        getRemoteDenoisedLocationUseCase: GetDenoisedLocationUseCase,
        handleRemoteDenoisedLocationUseCase: RideConsumer,
    )
    {
        this.getRemoteDenoisedLocationUseCase = getRemoteDenoisedLocationUseCase;
        this.handleRemoteDenoisedLocationUseCase = handleRemoteDenoisedLocationUseCase
    }

    public open suspend fun execute(request: DenoisedLocationRequest): Result<Location2>
    {
        val result = getRemoteDenoisedLocationUseCase.execute(request)

        if (result.isSuccess)
        {
            // getOrThrow cannot throw here because isSuccess was checked first. The caller
            // receives the result only after this handler call has returned.
            handleRemoteDenoisedLocationUseCase.execute(result.getOrThrow())
        }

        return result
    }
}
