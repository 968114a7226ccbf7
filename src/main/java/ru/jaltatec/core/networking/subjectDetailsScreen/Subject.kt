package ru.jaltatec.core.networking.subjectDetailsScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

/**
 * Every field is nullable and defaults to null, so a response missing any key still decodes. The
 * class is both kotlinx-serializable and java.io.Serializable, so MetaData and any field type
 * added later must support both schemes.
 */
@Serializable
data class Subject(
    var id: Long? = null,

    var name: String? = null,

    var knowledgeArea: String? = null,

    var subjectMood: String? = null,

    override val metadata: MetaData? = null
) : RestrictableDataModel, java.io.Serializable {
    /**
     * knowledgeArea is declared as a plain String rather than this enum, so a value not listed
     * here still decodes without error. Matching it against these constants has to go by their
     * names.
     */
    enum class KnowledgeAreaType {
        // <summary>
        // Значение поля. Категория предмета не установлена.
        // </summary>
        NotSet,

        // <summary>
        // Значение поля. Гуманитарный предмет.
        // </summary>
        Philology,

        // <summary>
        // Значение поля. Точный предмет.
        // </summary>
        Mathematics,

        // <summary>
        // Значение поля. Общественный предмет.
        // </summary>
        SocialStudies,

        // <summary>
        // Значение поля. Естественнонаучный предмет.
        // </summary>
        NaturalScience,

        // <summary>
        // Значение поля. Искусство.
        // </summary>
        Art,

        // <summary>
        // Значение поля. Физическая культура.
        // </summary>
        PhysicalCulture,

        // <summary>
        // Значение поля. Технология.
        // </summary>
        Technology,

        // <summary>
        // Значение поля. Русский язык и литература.
        // </summary>
        RussianLanguageAndLiterature,

        // <summary>
        // Значение поля. Иностранный язык.
        // </summary>
        ForeignLanguage,

        // <summary>
        // Значение поля. Обществоведение и естествознание (окружающий мир).
        // </summary>
        NatureStudies,

        // <summary>
        // Значение поля. Коррекционно-развивающая область.
        // </summary>
        CorrectionDevelopingUnit,

        // <summary>
        // Значение поля. Мода на лидерство.
        // </summary>
        Leadership,

        // Значение поля. Филология.(ФГОС)
        LanguageAndLiterature,
        // Значение поля. Человек и общество.(ФГОС)
        HumanAndSociety,

        // Значение поля. Математика и информатика.(ФГОС)
        MathematicsAndInformatics,

        // Значение поля. Технология и искусство.(ФГОС)
        TechnologyAndArt,

        // Значение поля. Общее дисциплины (ФГОС СПО)
        Common,

        // Значение поля. Общеобразовательный цикл (ФГОС СПО)
        GeneralCycle,

        // Значение поля. Общегуманитарный и социально-экономический цикл (ФГОС СПО)
        GeneralHumanitiesAndSocioEconomicCycle,

        // Значение поля. Математический и общий естественнонаучный цикл (ФГОС СПО)
        MathAndNaturalScienceCycle,

        // Значение поля. Профессиональный цикл (ФГОС СПО)
        ProfessionalCycle,

        // Значение поля. Общепрофессиональные дисциплины (ФГОС СПО)
        CommonProfessionalDisciplines,

        // Значение поля. Профессиональные модули (ФГОС СПО)
        ProfessionalModules
    }

    enum class KnowledgeAreaGroupType {
        // Значение поля. Общество и языки.
        SocietyAndLanguages,

        // Значение поля. Математика и технологии.
        MathematicsAndTechnology,

        // Значение поля. Естественнонаучный.
        NaturalSciences,

        // Значение поля. Культура и здоровье.
        CultureAndHealth
    }

    /**
     * subjectMood is also a plain String, so unknown moods decode as they are. NotSet marks a
     * subject with no mood chosen.
     */
    enum class Mood {
        // Значение поля. Настроение не установлено.
        NotSet,

        // Значение поля. Плохое настроение.
        Bad,

        // Значение поля. Нормальное настроение.
        Average,

        // Значение поля. Хорошее настроение.
        Good
    }
}
