package app.prefs

/** What the game keeps between runs. */
interface UserPrefDataStore {
    var bestScore: Int
}
