package incentive.api

/** The kind of a quest, as the server sends it. */
enum class QuestTypeDto {
    Classic,
    EvraLio,
    BackToBack,
}
