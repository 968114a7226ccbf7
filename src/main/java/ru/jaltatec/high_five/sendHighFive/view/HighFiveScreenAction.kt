/*
 * Declares an empty marker type with no members to implement.
 */
package ru.jaltatec.high_five.sendHighFive.view

interface HighFiveScreenAction
