/*
 * Converts the user's prompt payload into domain prompts, walking from the user down through each
 * prompt, its art, its actions and buttons, its close behaviour and its call actions. String view
 * modes and HTTP methods become enums through small parsers. Each parser upper-cases the text,
 * looks it up by enum name and returns a fixed default for any unmatched value. Art and call
 * actions stay null when absent, while a prompt's close prompt and actions are always mapped.
 */
package app.superapp.mapper

import app.prompt.Actions
import app.prompt.Art
import app.prompt.Button
import app.prompt.ButtonVariant
import app.prompt.CallAction
import app.prompt.ClosePrompt
import app.prompt.HttpMethod
import app.prompt.ImageStyle
import app.prompt.Orientation2
import app.prompt.PresentationStyle
import app.prompt.Prompt
import app.prompt.Prompts
import app.prompt.SuperAppUser
import taxi.tap30.passenger.feature.superapp.data.model.ActionsDto
import taxi.tap30.passenger.feature.superapp.data.model.ArtDto
import taxi.tap30.passenger.feature.superapp.data.model.ButtonDto
import taxi.tap30.passenger.feature.superapp.data.model.CallActionDto
import taxi.tap30.passenger.feature.superapp.data.model.ClosePromptDto
import taxi.tap30.passenger.feature.superapp.data.model.PromptDto
import taxi.tap30.passenger.feature.superapp.data.model.SuperAppUserDto
import taxi.tap30.passenger.feature.superapp.data.model.UserPromptsDto

/**
 * Matching ignores case, so "bottom_sheet" becomes BOTTOM_SHEET. For an unknown name, valueOf
 * throws IllegalArgumentException, which is caught here so the result is BOTTOM_SHEET. Unlike the
 * other parsers, this one is public.
 */
fun String.toViewMode(): PresentationStyle = try {
    PresentationStyle.valueOf(this.uppercase())
} catch (e: IllegalArgumentException) {
    PresentationStyle.BOTTOM_SHEET
}

/**
 * Unmatched art view modes fall back to ICON.
 */
private fun String.toIconType(): ImageStyle = try {
    ImageStyle.valueOf(this.uppercase())
} catch (e: IllegalArgumentException) {
    ImageStyle.ICON
}

/**
 * Unmatched button view modes fall back to PRIMARY.
 */
private fun String.toButtonVariant(): ButtonVariant = try {
    ButtonVariant.valueOf(this.uppercase())
} catch (e: IllegalArgumentException) {
    ButtonVariant.PRIMARY
}

/**
 * Unmatched orientation values fall back to HORIZONTAL.
 */
private fun String.toButtonOrientation(): Orientation2 = try {
    Orientation2.valueOf(this.uppercase())
} catch (e: IllegalArgumentException) {
    Orientation2.HORIZONTAL
}

/**
 * Method names are matched ignoring case, and any unmatched text defaults to GET.
 */
private fun String.toHttpMethod(): HttpMethod = try {
    HttpMethod.valueOf(this.uppercase())
} catch (e: IllegalArgumentException) {
    HttpMethod.GET
}

/**
 * The art's view mode picks the image style, and the URL is copied unchanged.
 */
fun ArtDto.toModel() = Art(
    url = url,
    type = viewMode.toIconType()
)

fun CallActionDto.toModel() = CallAction(
    url = url,
    method = method.toHttpMethod(),
    content = content,
)

/**
 * A button without a call action keeps a null callAction, and its viewMode string decides the
 * variant.
 */
fun ButtonDto.toModel() = Button(
    callAction = callAction?.toModel(),
    title = title,
    type = viewMode.toButtonVariant(),
)

/**
 * Buttons keep their order, and the viewMode string sets their orientation.
 */
fun ActionsDto.toModel() = Actions(
    buttons = buttons.map { it.toModel() },
    viewMode = viewMode.toButtonOrientation()
)

/**
 * The blocker flag is copied as is, and a missing call action stays null.
 */
fun ClosePromptDto.toModel() = ClosePrompt(
    blocker = blocker,
    callAction = callAction?.toModel()
)

/**
 * closePrompt and actions are mapped without null checks, while art may be absent and then stays
 * null.
 */
fun PromptDto.toModel() = Prompt(
    title = title,
    closePrompt = closePrompt.toModel(),
    viewMode = viewMode.toViewMode(),
    art = art?.toModel(),
    actions = actions.toModel(),
    description = description
)

/**
 * Wraps the mapped user prompts in a SuperAppUser.
 */
fun SuperAppUserDto.toSuperAppUser() = SuperAppUser(
    prompts = userPrompts.toModel()
)

/**
 * Prompts keep the order they arrive in.
 */
fun UserPromptsDto.toModel() = Prompts(
    prompts = prompts.map { it.toModel() }
)
