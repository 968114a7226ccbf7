/*
 * Serializable subject record with an id that defaults to 0 and an optional name, knowledge area
 * and mood. It also has enums that name knowledge areas and coarser knowledge area groups.
 */
package ru.jaltatec.app.core.networking.responses

import java.io.Serializable

data class Subject(
    var id: Long = 0,
    var name: String? = null,
    var knowledgeArea: String? = null,
    var subjectMood: String? = null
) : Serializable {

    enum class KnowledgeAreaType {
        Philology, Mathematics, SocialStudies, NaturalScience, Art, PhysicalCulture, Technology,
        RussianLanguageAndLiterature, ForeignLanguage, NatureStudies
    }

    enum class KnowledgeAreaGroupType {
        SocietyAndLanguages, MathematicsAndTechnology, NaturalSciences, CultureAndHealth
    }
}
