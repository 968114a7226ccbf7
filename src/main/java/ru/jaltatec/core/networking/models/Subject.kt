/*
 * Holds one subject's id, name, knowledge area and mood as nullable values, plus the metadata
 * required by RestrictableDataModel. The nested enums name knowledge areas, area groups and moods,
 * but the fields store plain strings and nothing here converts between the two.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

/**
 * Both kotlinx and Java serialization can handle it, and metadata has no default, so every
 * construction must pass it, even as null.
 */
@Serializable
data class Subject(
    var id: Long? = null,
    var name: String? = null,
    var knowledgeArea: String? = null,
    var subjectMood: String? = null,
    override val metadata: MetaData?,
) : RestrictableDataModel, java.io.Serializable {
    enum class KnowledgeAreaType {
        NotSet,
        Philology,
        Mathematics,
        SocialStudies,
        NaturalScience,
        Art,
        PhysicalCulture,
        Technology,
        RussianLanguageAndLiterature,
        ForeignLanguage,
        NatureStudies,
        CorrectionDevelopingUnit,
        Leadership,
        LanguageAndLiterature,
        HumanAndSociety,
        MathematicsAndInformatics,
        TechnologyAndArt,
        Common,
        GeneralCycle,
        GeneralHumanitiesAndSocioEconomicCycle,
        MathAndNaturalScienceCycle,
        ProfessionalCycle,
        CommonProfessionalDisciplines,
        ProfessionalModules
    }

    /**
     * Unlike the other two enums, this one has no NotSet entry.
     */
    enum class KnowledgeAreaGroupType {
        SocietyAndLanguages,
        MathematicsAndTechnology,
        NaturalSciences,
        CultureAndHealth,
    }

    enum class Mood {
        NotSet,
        Bad,
        Average,
        Good
    }
}
