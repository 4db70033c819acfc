package app.config6

import app.logging.loge
import app.model3.ClientMetadata
import header.DefaultExtraHeaderData
import app.actionlogger2.ExtraHeaderData

/**
 * @param applicationInitializer this will initialize application component
 * @param serverConnection connection data to server, like url or encryption data
 * @param dataLimitation limitation of request to server and size of persisted data
 * @param applicationInfo information about hosting application
 * @param clientMetadata metadata of the client
 * @param systemErrorCallback callback for system errors
 * @param extraHeaderData additional data for the request headers
 *
 * **/

class Configuration2 private constructor(
	val dataLimitation: DataLimitation,
	val serverConnection: ServerConnection,
	val clientMetadata:ClientMetadata?,
	val systemErrorCallback: SystemErrorListener?,
	val extraHeaderData: ExtraHeaderData,
	val applicationInitializer: ApplicationInitializer,
	val applicationInfo: ApplicationInfo
){
	/**
	 * Fields start at DataLimitation.default and a fresh DefaultExtraHeaderData. serverConnection
	 * has no default and must be set before build can succeed.
	 */
	public class Builder(
		private var dataLimitation: DataLimitation = DataLimitation.default,
		private var serverConnection: ServerConnection? = null,
		private var clientMetadata: ClientMetadata? = null,
		private var systemErrorCallback: SystemErrorListener? = null,
		private var extraHeaderData: ExtraHeaderData = DefaultExtraHeaderData()
	) {

		/**
		 * data limitation for sending data to server and storing in database
		 * */

		public fun dataSendingLimitation(dataLimitation: DataLimitation): Builder = apply {
			this.dataLimitation = dataLimitation
		}

		/**
		 * connection data to server, like url or encryption data
		 * */

		public fun serverConnection(serverConnection: ServerConnection): Builder = apply {
			this.serverConnection = serverConnection
		}

		/**
		 * metadata of the client
		 * */

		public fun clientMetadata(clientMetadata: ClientMetadata?): Builder = apply {
			this.clientMetadata = clientMetadata
		}

		/**
		 * callback for system errors
		 * */

		public fun systemErrorCallback(systemErrorCallback: SystemErrorListener?): Builder =
			apply {
				this.systemErrorCallback = systemErrorCallback
			}

		/**
		 * additional data for the request headers
		 * */

		public fun extraHeaderData(extraHeaderData: ExtraHeaderData): Builder = apply {
			this.extraHeaderData = extraHeaderData
		}

		public fun build(
			applicationInitializer: ApplicationInitializer,
			applicationInfo: ApplicationInfo = ApplicationInfo.default
		): Configuration2? {
			// Copied to a local so the null check can smart-cast, since a var property cannot be.
			val serverConnection = this.serverConnection
			// A missing connection and a connection with an empty url are both rejected.
			return if (
				serverConnection != null && serverConnection.url.isNotEmpty()
			) {
				Configuration2(
					applicationInitializer = applicationInitializer,
					serverConnection = serverConnection,
					dataLimitation = dataLimitation,
					extraHeaderData = extraHeaderData,
					applicationInfo = applicationInfo,
					systemErrorCallback = systemErrorCallback,
					clientMetadata = clientMetadata
				)
			} else {
				// Failure is logged and returned as null instead of thrown, so callers must check
				// the result.
				loge(
					"Action Logger Error",
					SERVER_CONNECTION_SHOULD_DEFINE
				)
				null
			}
		}

		/**
		 * Returns a new Builder and leaves this one unchanged. Omitted arguments keep the current
		 * values.
		 */
		public fun copy(
			dataLimitation: DataLimitation = this.dataLimitation,
			serverConnection: ServerConnection? = this.serverConnection,
			clientMetadata: ClientMetadata? = this.clientMetadata,
			systemErrorCallback: SystemErrorListener? = this.systemErrorCallback,
			extraHeaderData: ExtraHeaderData = this.extraHeaderData
		): Builder = Builder(
			dataLimitation = dataLimitation,
			serverConnection = serverConnection,
			clientMetadata = clientMetadata,
			systemErrorCallback = systemErrorCallback,
			extraHeaderData = extraHeaderData
		)

		public override fun toString(): String =
			"Builder(" +
					"dataLimitation=$dataLimitation, " +
					"serverConnection=$serverConnection, " +
					"clientMetadata=$clientMetadata, " +
					"systemErrorCallback=$systemErrorCallback, " +
					"extraHeaderData=$extraHeaderData)"

		/**
		 * Combines the same five fields as equals, in the same order, with factor 31. A null field
		 * counts as 0.
		 */
		public override fun hashCode(): Int {
			var result = dataLimitation.hashCode() * 31 + (serverConnection?.hashCode() ?: 0)
			result = result * 31 + (clientMetadata?.hashCode() ?: 0)
			result = result * 31 + (systemErrorCallback?.hashCode() ?: 0)
			result = result * 31 + extraHeaderData.hashCode()
			return result
		}

		public override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Builder) return false
			if (dataLimitation != other.dataLimitation) return false
			// ServerConnection defines no equals, so two builders match here only when they share
			// the same instance.
			if (serverConnection != other.serverConnection) return false
			if (clientMetadata != other.clientMetadata) return false
			if (systemErrorCallback != other.systemErrorCallback) return false
			if (extraHeaderData != other.extraHeaderData) return false
			return true
		}
	}

  public companion object {
    /**
     * Logged by build when the server connection is missing or its url is empty.
     */
    public const val SERVER_CONNECTION_SHOULD_DEFINE: String = "Server connection should define"
  }
}
