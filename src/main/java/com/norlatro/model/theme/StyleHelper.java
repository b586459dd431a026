/*
 * Chooses which theme's entity-style family to use and hands back styles from it. The choice is
 * held in static state shared by the whole process: a map from project id to ThemeType, a current
 * type and an account type. Lookups that take a project id try that project's mapping first. When
 * there is none, every lookup uses the current type, or the account type if the current type is
 * null. The account type is never null, so that chain always ends in a ThemeType. The project map
 * must be filled before setCurrentThemeType is called, or that call finds nothing.
 */
package com.norlatro.model.theme;

import android.content.Context;

import com.norlatro.app.R;
import com.norlatro.model.Id;
import com.norlatro.model.ProjectSetting2;
import com.norlatro.model.theme.classic.ClassicEntityStyle;
import com.norlatro.model.theme.modern.EntityStyle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

public final class StyleHelper
{

    /**
     * May become null through setCurrentThemeType; null means "use accountThemeType", while
     * DEFAULT forces the default family.
     */
    private static ThemeType currentThemeType = ThemeType.DEFAULT;
    private static ThemeType accountThemeType = ThemeType.DEFAULT;
    /**
     * Entries are added or overwritten but never removed here, so a project keeps its last
     * recorded type until the process ends.
     */
    private static Map<Id, ThemeType> projectThemeTypes = new HashMap<>();

    /**
     * Stores null when the project has no entry, including a null projectId, because
     * setProjectThemeType(Id, ThemeType) never stores a null key. After that, later lookups fall
     * through to the account type.
     */
    public static void setCurrentThemeType(Id projectId)
    {
        currentThemeType = projectThemeTypes.get(projectId);
    }

    /**
     * A name that ThemeType.valueOf does not accept, such as "classic" in lower case, throws; the
     * exception is logged and the previous account type is kept. Only a null theme resets the type
     * to DEFAULT.
     */
    public static void setAccountThemeType(String theme)
    {
        if (theme == null)
        {
            accountThemeType = ThemeType.DEFAULT;
        }
        else
        {
            try
            {
                accountThemeType = ThemeType.valueOf(theme);
            }
            catch (Exception e)
            {
                Timber.e(e, "set account theme type");
            }
        }
    }

    /**
     * Copies each project's type from the settings into the map. A null settings object or a null
     * key set leaves the map as it is.
     */
    public static void setProjectThemeType(ProjectSetting2 projectSetting2)
    {
        if (projectSetting2 != null)
        {
            Set<Id> keys = projectSetting2.keySet();
            if (keys != null)
            {
                for (Id projectId : keys)
                {
                    ThemeType themeType = projectSetting2.getThemeType(projectId);
                    projectThemeTypes.put(projectId, themeType);
                }
            }
        }
    }

    /**
     * A null projectId is ignored; a null themeType is stored, and it behaves like no entry
     * because lookups fall back whenever get returns null.
     */
    public static void setProjectThemeType(Id projectId, ThemeType themeType)
    {
        if (projectId != null)
        {
            projectThemeTypes.put(projectId, themeType);
        }
    }

    /**
     * Adds every constant of the chosen family to the end of the list without clearing it first,
     * so calling twice on one list duplicates the entries. No project mapping is consulted here.
     */
    public static void getAllStyles(List<ITaskStyle> list)
    {
        if (list != null)
        {
            // The account type is never null, so the switch below always receives a value.
            ThemeType type = currentThemeType != null ? currentThemeType : accountThemeType;
            switch (type)
            {
                case DEFAULT:
                    for (ITaskStyle taskStyle : EntityStyle.values())
                    {
                        list.add(taskStyle);
                    }
                    break;

                case CLASSIC:
                    for (ITaskStyle taskStyle : ClassicEntityStyle.values())
                    {
                        list.add(taskStyle);
                    }
                    break;

                case OUTLINE:
                    for (ITaskStyle taskStyle : com.norlatro.model.theme.outline.OutlineEntityStyle.values())
                    {
                        list.add(taskStyle);
                    }
                    break;

                case NEON:
                    for (ITaskStyle taskStyle : com.norlatro.model.theme.neon.NeonEntityStyle.values())
                    {
                        list.add(taskStyle);
                    }
                    break;

                // Reached only by a ThemeType constant not listed above; none of the four shown
                // constants reach it.
                default:
                    for (ITaskStyle taskStyle : EntityStyle.values())
                    {
                        list.add(taskStyle);
                    }
            }
        }
    }

    /**
     * Resolution order for projectId P: P's mapped type, then the current type, then the account
     * type. For example, with P mapped to NEON and the current type CLASSIC, this uses
     * NeonEntityStyle; for an unmapped project it uses CLASSIC. How an unknown value is handled is
     * up to each family's create method.
     */
    public static ITaskStyle create(String value, Id projectId)
    {
        ThemeType type = projectThemeTypes.get(projectId);
        if (type == null)
        {
            type = currentThemeType != null ? currentThemeType : accountThemeType;
        }

        ITaskStyle taskStyle;

        switch (type) {
            case DEFAULT:
                taskStyle = EntityStyle.create(value);
                break;

            case CLASSIC:
                taskStyle = ClassicEntityStyle.create(value);
                break;

            case OUTLINE:
                taskStyle = com.norlatro.model.theme.outline.OutlineEntityStyle.create(value);
                break;

            case NEON:
                taskStyle = com.norlatro.model.theme.neon.NeonEntityStyle.create(value);
                break;

            default:
                taskStyle = EntityStyle.create(value);
                break;
        }

        return taskStyle;
    }

    /**
     * Ignores project mappings and uses only the current or account type, so inside a NEON project
     * it can still answer from a different family.
     */
    public static IStyle forIndex(int index)
    {
        ThemeType type = currentThemeType != null ? currentThemeType : accountThemeType;
        IStyle taskStyle;
        switch (type) {
            case DEFAULT:
                taskStyle = EntityStyle.forIndex(index);
                break;

            case CLASSIC:
                taskStyle = ClassicEntityStyle.forIndex(index);
                break;

            case OUTLINE:
                taskStyle = com.norlatro.model.theme.outline.OutlineEntityStyle.forIndex(index);
                break;

            case NEON:
                taskStyle = com.norlatro.model.theme.neon.NeonEntityStyle.forIndex(index);
                break;

            default:
                taskStyle = EntityStyle.forIndex(index);
                break;
        }

        return taskStyle;
    }

    /**
     * Same choice of family as forIndex, returning that family's def() typed as ITaskStyle.
     */
    public static ITaskStyle defaultTaskStyle()
    {
        ThemeType type = currentThemeType != null ? currentThemeType : accountThemeType;
        ITaskStyle taskStyle;
        switch (type) {
            case DEFAULT:
                taskStyle = EntityStyle.def();
                break;

            case CLASSIC:
                taskStyle = ClassicEntityStyle.def();
                break;

            case OUTLINE:
                taskStyle = com.norlatro.model.theme.outline.OutlineEntityStyle.def();
                break;

            case NEON:
                taskStyle = com.norlatro.model.theme.neon.NeonEntityStyle.def();
                break;

            default:
                taskStyle = EntityStyle.def();
                break;
        }

        return taskStyle;
    }

    /**
     * Project-aware counterpart of defaultTaskStyle(), following the same three-step fallback as
     * create.
     */
    public static ITaskStyle defaultTaskStyle(Id projectId)
    {
        ThemeType type = projectThemeTypes.get(projectId);
        if (type == null)
        {
            type = currentThemeType != null ? currentThemeType : accountThemeType;
        }

        ITaskStyle taskStyle;

        switch (type) {
            case DEFAULT:
                taskStyle = EntityStyle.def();
                break;

            case CLASSIC:
                taskStyle = ClassicEntityStyle.def();
                break;

            case OUTLINE:
                taskStyle = com.norlatro.model.theme.outline.OutlineEntityStyle.def();
                break;

            case NEON:
                taskStyle = com.norlatro.model.theme.neon.NeonEntityStyle.def();
                break;

            default:
                taskStyle = EntityStyle.def();
                break;
        }

        return taskStyle;
    }

    /**
     * Picks the same constant as defaultTaskStyle(), but returns it typed as IStyle.
     */
    public static IStyle def()
    {
        ThemeType type = currentThemeType != null ? currentThemeType : accountThemeType;
        IStyle taskStyle;
        switch (type) {
            case DEFAULT:
                taskStyle = EntityStyle.def();
                break;

            case CLASSIC:
                taskStyle = ClassicEntityStyle.def();
                break;

            case OUTLINE:
                taskStyle = com.norlatro.model.theme.outline.OutlineEntityStyle.def();
                break;

            case NEON:
                taskStyle = com.norlatro.model.theme.neon.NeonEntityStyle.def();
                break;

            default:
                taskStyle = EntityStyle.def();
                break;
        }

        return taskStyle;
    }

    /**
     * Builds a new stand-alone style on every call. Only labelTintColorRes carries a real
     * resource. taskStyle, value, themeType and buttonBackgroundStyle return null, and the
     * remaining ints are 0. Callers must therefore not rely on anything except the label tint.
     */
    public static ITaskStyle defaultToolbarStyle()
    {
        return new ITaskStyle()
        {
            @Override
            public TaskStyle taskStyle(Context context)
            {
                return null;
            }

            @Override
            public int labelTintColorRes()
            {
                return R.color.tcb_toolbar_fill;
            }

            @Override
            public int labelBackgroundDrawableId()
            {
                return 0;
            }

            @Override
            public String value()
            {
                return null;
            }

            @Override
            public int animatedDrawableOnRes()
            {
                return 0;
            }

            @Override
            public int animatedDrawableOffRes()
            {
                return 0;
            }

            @Override
            public int themeResId()
            {
                return 0;
            }

            @Override
            public ThemeType themeType()
            {
                return null;
            }

            @Override
            public IButtonBackgroundStyle buttonBackgroundStyle()
            {
                return null;
            }
        };
    }

    /**
     * Can return null, which means the account type is the one in effect.
     */
    public static ThemeType getCurrentThemeType() {
        return currentThemeType;
    }

    public static ThemeType getAccountThemeType()
    {
        return accountThemeType;
    }

    /**
     * Sets DEFAULT rather than null, so afterwards the account type is no longer consulted until
     * setCurrentThemeType stores null again.
     */
    public static void setDefaultCurrentThemeType()
    {
        StyleHelper.currentThemeType = ThemeType.DEFAULT;
    }
}
