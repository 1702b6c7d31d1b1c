package playerinfo

/** A decoder the video views can play through: its id, its class (made with no arguments) and a name. */
class PlayerEntry(val id: Int, val className: String, val name: String)
