/*
 * Models a voice prompt either as a set of local clip instructions or as a remote text-to-speech
 * file, and each variant carries an optional trigger condition. Both variants override toString
 * with short Local or Remote labels and provide a mock whose optional fields are null.
 */
package app.navigation13

sealed class VoiceInstruction {
    data class LocalVoiceInstruction(
        val distanceVoiceType: NavigationInstruction?,
        val voiceType: NavigationInstruction?,
        val nextVoiceType: NavigationInstruction?,
        val summaryVoiceType: NavigationInstruction? = null,
        val trigger: TriggerCondition?,
    ) : VoiceInstruction() {

        override fun toString(): String {
            return "Local(" +
                    "distanceVoiceType=$distanceVoiceType, " +
                    "voiceType=$voiceType, " +
                    "nextVoiceType=$nextVoiceType, " +
                    "summaryVoiceType=$summaryVoiceType, " +
                    "trigger=$trigger" +
                    ")"
        }

        /**
         * Builds the playback order: the distance clip, then the maneuver clip, then a connector
         * clip and the next maneuver, but only when a next maneuver exists. Null distance or voice
         * entries stay in the list, and summaryVoiceType is never added.
         */
        fun toSortedVoiceList(): List<NavigationInstruction?> {
            return buildList {
                add(distanceVoiceType)
                add(voiceType)
                if (nextVoiceType != null) {
                    add(NavigationInstruction.AND_IMMEDIATELY)
                    add(nextVoiceType)
                }
            }
        }

        companion object {
            val mock = LocalVoiceInstruction(
                distanceVoiceType = null,
                voiceType = null,
                nextVoiceType = null,
                trigger = null
            )
        }
    }

    data class RemoteVoiceInstruction(
        val voice: TtsVoiceFile,
        val trigger: TriggerCondition?,
    ) : VoiceInstruction() {
        override fun toString(): String {
            return "Remote(" +
                    "voice=$voice, " +
                    "trigger=$trigger" +
                    ")"
        }

        companion object {
            val mock = RemoteVoiceInstruction(
                voice = TtsVoiceFile.mock,
                trigger = null,
            )
        }
    }
}
