/*
 * Chooses one of five drawables for a subject from the name of its knowledge area. The many area
 * kinds are grouped into society and languages, mathematics and technology, natural sciences, and
 * culture and health, with a common picture as the fallback.
 */
package ru.jaltatec.app.core.utils

import androidx.annotation.DrawableRes
import ru.jaltatec.app.R
import ru.jaltatec.core.networking.models.Subject

/**
 * The picture of a subject's knowledge area, by the area's group.
 */
object KnowledgeAreaImageFactory {

    @DrawableRes
    fun getKnowledgeAreaRes(subject: Subject?): Int = getKnowledgeAreaRes(subject?.knowledgeArea)

    @DrawableRes
    fun getKnowledgeAreaRes(knowledgeArea: String?): Int {
        // This is an exact, case-sensitive match on the enum constant's name. For example,
        // "Mathematics" matches and "mathematics" does not. A null or unknown name gives null and
        // falls to the common picture.
        val type = Subject.KnowledgeAreaType.values().firstOrNull { it.name == knowledgeArea }
        // Kinds not listed in any branch also get the common picture.
        return when (type) {
            Subject.KnowledgeAreaType.Philology,
            Subject.KnowledgeAreaType.SocialStudies,
            Subject.KnowledgeAreaType.RussianLanguageAndLiterature,
            Subject.KnowledgeAreaType.ForeignLanguage,
            Subject.KnowledgeAreaType.LanguageAndLiterature,
            Subject.KnowledgeAreaType.HumanAndSociety,
            Subject.KnowledgeAreaType.GeneralHumanitiesAndSocioEconomicCycle -> R.drawable.knowledge_area_society_and_languages
            Subject.KnowledgeAreaType.Mathematics,
            Subject.KnowledgeAreaType.Technology,
            Subject.KnowledgeAreaType.MathematicsAndInformatics,
            Subject.KnowledgeAreaType.MathAndNaturalScienceCycle -> R.drawable.knowledge_area_mathematics_and_technology
            Subject.KnowledgeAreaType.NaturalScience,
            Subject.KnowledgeAreaType.NatureStudies -> R.drawable.knowledge_area_natural_sciences
            Subject.KnowledgeAreaType.Art,
            Subject.KnowledgeAreaType.PhysicalCulture,
            Subject.KnowledgeAreaType.TechnologyAndArt -> R.drawable.knowledge_area_culture_and_health
            else -> R.drawable.knowledge_area_common
        }
    }
}
