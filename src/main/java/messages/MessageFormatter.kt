package messages

/**
 * Formats messages; the container's instance uses only the interface's own members.
 */
interface MessageFormatter
