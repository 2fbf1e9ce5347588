package camera

/** Focus handling of the pat screens: normal (auto) focus, or the expert panel's manual focus. */
enum class FocusMode { NormalMode, ProfessionalMode }
