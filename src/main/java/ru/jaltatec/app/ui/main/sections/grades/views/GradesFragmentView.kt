/*
 * Declares an empty marker interface for the grades screen's view contract.
 */
package ru.jaltatec.app.ui.main.sections.grades.views

interface GradesFragmentView {

}
