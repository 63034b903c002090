package logging

/** A log tag cached for one name; TypedDelegate.getTag shortens names to fit a tag. */
interface Tag
