package val.games.paperotte;

import val.gp2x.GP2x;

/**
 * Interfaccia di rappresentazione della situazione del gioco.
 * <P>Rappresenta l'interfaccia di conservazione della sitazione della fase
 * corrente del gioco, viene creata durante l'inizializzazione del gioco
 * e successivamente propagata ad ogni fase di gioco.
 */
public interface GameData
{
    /**
     * Rappresenta il valore di ritorno dal metodo
     * {@link #initialize initialize} e {@link #reset reset}
     * significa che le strutture dati sono state completamente inizializzate.
     */
    public final static int GAMEDATA_OK = 224;

    /**
     * Rappresenta il valore di ritorno dal metodo
     * {@link #initialize initialize} e {@link #reset reset}
     * significa che le strutture dati non sono state completamente
     * inizializzate.
     */
    public final static int GAMEDATA_KO = 225;


    /**
     * Inizializza le strutture dati in modo statico ciò che non cambia
     * durante i vari stadi di gioco.
     * @param GP2x gp2x, rappresenta l'implementazione di conversione GP2x/SDLJava
     */
    public int initialize(GP2x gp2x);

    /**
     * Resetta ciò che ad ogni nuova partita deve avere valori base, comunemente
     * questo metodo è richiamato dalla classe di implementazione del gioco
     * ogni volta che una stràtuttura dati è usata in passaggi successivi
     * e necessita di ripartire da una base zero.
     * <P>Un esempio tipico è quello relativo al riutilizzo della classe
     * relativa ad un menu viene passata ad uno stadio di gioco e la stessa
     * viene riutilizzata nuovamente in un altro stadio del gioco.
     * @param GP2x gp2x, rappresenta l'implementazione di conversione GP2x/SDLJava
     */
    public int reset(GP2x gp2x);
}
