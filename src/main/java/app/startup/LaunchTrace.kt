package app.startup

import app.startup.StartupStage as RouteDestination
import app.startup.StartupTraceMark as StartupStage

/**
 * One launch record. Stage times are stored as ms since anchorUptimeMs.
 */
class LaunchTrace(
    val launchId: String,
    val anchorUptimeMs: Long,
    val launchAnchor: ProcessMilestone,
    val startupType: LaunchTemperature,
    val launchWallTimeMs: Long,
) {
    /** Tempo de cada estágio, relativo a [anchorUptimeMs]. */
    private val stageTimes = HashMap<StartupStage, Long>()

    /** Tela de saída usada quando nenhum estágio ou overlay a determina. */
    var screenHint: StartupScreen? = null
    var exitType: DismissSource? = null
    var exitScreen: StartupScreen? = null
    var isInBackground: Boolean = false
    var appToBackgroundCount: Int = 0
    var navigatedAway: Boolean = false
    var postTilesOutcome: UserIdleState? = null
    var outcome: StartupEndReason? = null
    var hasActivity: Boolean = false
    var startDestination: EntryRoute? = null
    var initMode: WorkPriority? = null
    var initResult: RequestOutcome? = null
    var initAttempts: Int = 0
    var superappInitDurMs: Long? = null
    var superappInitTtfbMs: Long? = null

    /** Duração da chamada app config. */
    var appConfigDurMs: Long? = null

    /** O app config foi preenchido a partir do cache? */
    var appConfigFromCache: Boolean? = null

    /** Tipo de conectividade ativa no momento do init. */
    var networkTypeAtInit: String? = null

    /** Alguma rede VPN estava ativa no momento do init? */
    var vpnOnAtInit: Boolean? = null

    /** A rede ativa tinha INTERNET validada no momento do init? */
    var internetValidatedAtInit: Boolean? = null

    /** O que o splash renderizou após o pipeline. */
    var routeDestination: RouteDestination? = null

    /**
     * Tipo da primeira interação; só é registrado se chegar até [TYPED_INTERACTION_WINDOW_MS]
     * após a marca de [StartupStage.FirstInteraction].
     */
    var firstInteractionType: TileClickSource? = null

    /** Nome do serviço, populado apenas em first tile click. */
    var firstTileServiceKey: String? = null

    var firstOverlay: UpdatePromptType? = null

    /** Ação que encerrou o first overlay. */
    var firstOverlayAction: DialogAction? = null

    /**
     * Overlays abertos e ainda não fechados — gateiam o [StartupStage.Usable].
     * Contador, não flag.
     */
    var openOverlays: Int = 0

    var processStartReason: LaunchSource = LaunchSource.Unknown

    var startupFlow: SplashMode = SplashMode.Splash

    /**
     * The first matching rule wins, so an open overlay outranks visible tiles, and a stage reached
     * outranks the hint.
     */
    fun currentExitScreen(): StartupScreen {
        val hint = screenHint
        return when {
            // With overlays in front, the tiles exist but are occluded — usability is on the overlay
            openOverlays > 0 -> StartupScreen.Overlay
            has(StartupStage.TilesVisible) -> StartupScreen.SuperAppTiles
            has(StartupStage.SuperappShown) -> StartupScreen.SuperAppLoading
            hint != null -> hint
            startDestination == EntryRoute.Auth -> StartupScreen.Auth
            else -> StartupScreen.Other
        }
    }

    /**
     * Both values are uptime ms. For example, an anchor of 5000 and now of 7300 gives 2300.
     */
    fun elapsed(nowMs: Long): Long {
        return nowMs - this.anchorUptimeMs
    }

    fun has(stage: StartupStage): Boolean {
        return stageTimes.containsKey(stage)
    }

    /**
     * The trace counts as ended once any outcome has been set.
     */
    fun isEnded(): Boolean = outcome != null

    /** Estágio alcançado por último; empates são resolvidos pela ordem do estágio. */
    fun lastStage(): StartupStage? {
        // Ties on time go to the later stage ordinal. Returns null when no stage has been marked
        // yet.
        return stageTimes.entries.maxWithOrNull(
            compareBy(
                { it.value },
                { it.key.ordinal },
            ),
        )?.key
    }

    /**
     * Marca a etapa uma vez (first wins), a menos que [overwrite] seja true.
     * Retorna true quando a marca foi gravada.
     */
    fun mark(stage: StartupStage, nowMs: Long, overwrite: Boolean = false): Boolean {
        if (!overwrite && stageTimes.containsKey(stage)) return false
        stageTimes[stage] = this.elapsed(nowMs)
        return true
    }

    fun onInitFinished(result: RequestOutcome, nowMs: Long) {
        // Overwrite keeps InitEnd at the latest attempt, while InitStart and initMode keep the
        // first attempt.
        this.mark(StartupStage.InitEnd, nowMs, true)
        this.initResult = result
    }

    fun onInitStarted(mode: WorkPriority, nowMs: Long) {
        this.mark(StartupStage.InitStart, nowMs)
        this.initAttempts++
        if (this.initMode == null) this.initMode = mode
    }

    /**
     * First user interaction measurement. Only happens once the tiles are visible (before
     * that, initialization exists and is not usage).
     */
    fun onInteraction(type: TileClickSource, tileServiceKey: String?, nowMs: Long) {
        // Taps before the tiles are visible never mark FirstInteraction, and their type is
        // dropped.
        if (!has(StartupStage.TilesVisible)) return
        this.mark(StartupStage.FirstInteraction, nowMs)

        // FirstInteraction is first-wins, so this measures time since the first interaction. It is
        // 0 on the first call, but a mark made earlier by onUserInteraction counts too. For
        // example, a mark at 2000 and a click at 2600 gives 600, so the type is kept; a click at
        // 3200 gives 1200, so the type stays null.
        if (firstInteractionType == null && (elapsed(nowMs) - stageTimes.getValue(StartupStage.FirstInteraction)) <= TYPED_INTERACTION_WINDOW_MS) {
            firstInteractionType = type
        }

        if (type == TileClickSource.TileClick && firstTileServiceKey == null) firstTileServiceKey = tileServiceKey
    }

    fun onOverlayClosed(overlay: UpdatePromptType, action: DialogAction, nowMs: Long) {
        // An overlay shown after the first interaction is never counted, so its close must not
        // push the counter below zero.
        if (this.openOverlays == 0) return

        this.openOverlays--
        if (overlay == this.firstOverlay && firstOverlayAction == null) {
            this.firstOverlayAction = action
        }
        // Usable is marked only when the last open overlay closes after the tiles are visible.
        // Otherwise onTilesVisible marks it.
        if (this.openOverlays == 0 && has(StartupStage.TilesVisible)) this.mark(StartupStage.Usable, nowMs)
    }

    /**
     * Ignored after the first interaction; counted overlays gate [StartupStage.Usable].
     */
    fun onOverlayShown(overlay: UpdatePromptType) {
        if (has(StartupStage.FirstInteraction)) return
        this.openOverlays++
        if (firstOverlay == null) firstOverlay = overlay
    }

    /**
     * Marca `TilesVisible` e também `Usable`, a menos que haja sobreposição aberta —
     * nesse caso `Usable` fica para [onOverlayClosed]. Retorna false se já estava marcado.
     */
    fun onTilesVisible(nowMs: Long): Boolean {
        if (!this.mark(StartupStage.TilesVisible, nowMs)) return false
        if (this.openOverlays == 0) this.mark(StartupStage.Usable, nowMs)
        return true
    }

    /**
     * Marca o primeiro gesto do usuário com as tiles visíveis e nenhuma sobreposição aberta.
     */
    fun onUserInteraction(nowMs: Long) {
        // Unlike onInteraction, a gesture made while an overlay is open does not count.
        if (has(StartupStage.TilesVisible) && this.openOverlays == 0) this.mark(StartupStage.FirstInteraction, nowMs)
    }

    /**
     * Outcome ao sair da janela pós-tiles: [UserIdleState.Interacted] se houve interação,
     * senão [UserIdleState.IdleLeft].
     */
    fun postTilesOutcomeOnLeave(): UserIdleState {
        // Leaving never yields NavigatedAway; that is only decided at window end.
        return if (has(StartupStage.FirstInteraction)) UserIdleState.Interacted else UserIdleState.IdleLeft
    }

    /** Resultado quando a janela pós-tiles termina. */
    fun postTilesOutcomeOnWindowEnd(): UserIdleState {
        return when {
            // An interaction outranks navigatedAway.
            has(StartupStage.FirstInteraction) -> UserIdleState.Interacted
            navigatedAway -> UserIdleState.NavigatedAway
            else -> UserIdleState.IdleStayed
        }
    }

    /** Substitui o resultado apenas se já houver um e ele não for [RequestOutcome.Success]. */
    fun refineInitResult(result: RequestOutcome) {
        // Only a non-success result that is already recorded gets refined. A missing or successful
        // result is left as is.
        if (this.initResult == null || this.initResult == RequestOutcome.Success) return
        this.initResult = result
    }

    fun stageMs(stage: StartupStage): Long? {
        return stageTimes[stage]
    }

    /**
     * Propriedades de resumo deste lançamento.
     */
    fun summaryProperties(nowMs: Long, endReason: StartupEndReason? = null): Map<String, Any> {
        return buildMap {
            this["launchId"] = this@LaunchTrace.launchId
            this["startupFlow"] = this@LaunchTrace.startupFlow.value
            // An explicit endReason takes precedence over the stored outcome, even when the trace
            // has already ended.
            val summaryOutcome = endReason ?: this@LaunchTrace.outcome
            if (summaryOutcome != null) this["outcome"] = summaryOutcome.value
            this@LaunchTrace.lastStage()?.let { this["lastStage"] = it.key }
            this@LaunchTrace.startDestination?.let { this["startDestination"] = it.value }
            this["launchAnchor"] = this@LaunchTrace.launchAnchor.value
            this["detectedOnNextLaunch"] = false
            // Each stage is written under its key, in ms relative to anchorUptimeMs.
            this@LaunchTrace.stageTimes.forEach { (stage, stageTimes) ->
                this[stage.key] = stageTimes
            }
            // shortcuts
            this@LaunchTrace.stageMs(StartupStage.TilesVisible)?.let { this["ttiMs"] = it }
            this@LaunchTrace.stageMs(StartupStage.Usable)?.let { this["usableMs"] = it }
            this@LaunchTrace.initMode?.let { this["initMode"] = it.value }
            this@LaunchTrace.initResult?.let { this["initResult"] = it.value }
            this@LaunchTrace.superappInitDurMs?.let { this["superappInitDurMs"] = it }
            this@LaunchTrace.superappInitTtfbMs?.let { this["superappInitTtfbMs"] = it }
            this@LaunchTrace.appConfigDurMs?.let { this["appConfigDurMs"] = it }
            this@LaunchTrace.appConfigFromCache?.let { this["appConfigFromCache"] = it }
            this@LaunchTrace.networkTypeAtInit?.let { this["networkTypeAtInit"] = it }
            this@LaunchTrace.vpnOnAtInit?.let { this["vpnOnAtInit"] = it }
            this@LaunchTrace.internetValidatedAtInit?.let { this["internetValidatedAtInit"] = it }
            // Attempts include the first one, so 3 attempts report 2 retries. The key is omitted
            // when init never started.
            if (this@LaunchTrace.initAttempts > 0) this["initRetryCount"] = this@LaunchTrace.initAttempts - 1
            this@LaunchTrace.routeDestination?.let { this["routeDestination"] = it.value }
            this@LaunchTrace.postTilesOutcome?.let { this["postTilesOutcome"] = it.value }
            if (this@LaunchTrace.has(StartupStage.FirstInteraction)) {
                // If no typed interaction came inside the window, the type is reported as Other.
                this["firstInteractionType"] = (this@LaunchTrace.firstInteractionType
                    ?: TileClickSource.Other).value
            }
            this@LaunchTrace.firstTileServiceKey?.let { this["firstTileServiceKey"] = it }
            this@LaunchTrace.firstOverlay?.let { this["firstOverlayName"] = it.value }
            this@LaunchTrace.firstOverlayAction?.let { this["firstOverlayAction"] = it.value }
            this@LaunchTrace.exitType?.let { this["exitType"] = it.value }
            this@LaunchTrace.exitScreen?.let { this["exitScreen"] = it.value }
            this["appToBackgroundCount"] = this@LaunchTrace.appToBackgroundCount
            this["tracerOverheadMs"] = nowMs
        }
    }

    companion object {
        /**
         * Janela após a marca da primeira interação em que o tipo da interação ainda é registrado.
         */
        const val TYPED_INTERACTION_WINDOW_MS = 1_000L
    }
}
