package app.delegate

import logging.Tag

/** The log tag of one shortened name. */
class TagImpl(val name: String) : Tag {
    override fun toString() = name
}
